package com.elvovel.client;

import static com.elvovel.client.Game.MC;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class DonutSmpTest {
    @Test
    void fakePayReplacesPayCommandWithFakeMessages() {
        Game.join();
        Game.setting("Fake Pay", "Amount").setValue(1000);
        Game.setting("Fake Pay", "Notify").setValue(true);
        MC.method_1562().method_45730("pay Alex 500");
        assertEquals(List.of("/pay Alex 500"), MC.method_1562().sentChat);
        Game.enable("Fake Pay");
        MC.method_1562().method_45730("pay Alex 500");
        MC.method_1562().method_45730("spawn");
        assertEquals(List.of("/pay Alex 500", "/spawn"), MC.method_1562().sentChat);
        assertEquals(List.of("§aYou sent §r$1,000 §ato §rAlex §asuccessfully!",
                "§a[Server] §rSteve has paid §r$1,000 §ato §rAlex"), MC.chatLines);
    }

    @Test
    void fakeScoreboardDrawsTitleAndMoneyOnHud() {
        Game.join();
        Game.setting("Fake Scoreboard", "Amount").setValue(2500);
        MC.method_1523(true);
        assertFalse(MC.lastFrame.texts.contains("Money: $2,500"));
        Game.enable("Fake Scoreboard");
        MC.method_1523(true);
        assertTrue(MC.lastFrame.texts.containsAll(List.of("DonutSMP", "Money: $2,500")));
    }
}
