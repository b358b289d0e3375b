/*
 * Builds a class_1531 entity of type class_1299.field_6131, names it "Fake Player" in colour,
 * places it 3 blocks along x from field_1724 and adds it to field_1687 through method_53875. It
 * spawns on enable and again from onTick whenever none is held or the held one belongs to a
 * different world; onDisable removes it by id through method_2945. Only the latest entity is
 * referenced.
 */
package com.elvovel.client.modules.misc;

import com.elvovel.client.CloudClient;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1531;
import net.minecraft.class_2561;

public class FakePlayer extends Module {

    private class_1297 fakePlayer = null;

    public FakePlayer() {
        super("Fake Player", "Spawn a fake player for practice", ModuleCategory.MISC);
    }

    @Override
    public void onEnable() {
        spawnFakePlayer();
    }

    @Override
    public void onDisable() {
        removeFakePlayer();
    }

    @Override
    public void onTick() {
        // Enabled without a world (restored from the config at start), or another world joined: it spawns there
        if (fakePlayer == null || fakePlayer.method_37908() != CloudClient.MC.field_1687) spawnFakePlayer();
    }

    private void spawnFakePlayer() {
        if (CloudClient.MC.field_1687 == null || CloudClient.MC.field_1724 == null) return;

        // Create a fake player entity using ArmorStand as basic representation
        double x = CloudClient.MC.field_1724.method_23317() + 3;
        double y = CloudClient.MC.field_1724.method_23318();
        double z = CloudClient.MC.field_1724.method_23321();

        // The entity is created and added only on this side; nothing here sends it anywhere.
        fakePlayer = new class_1531(
            class_1299.field_6131,
            CloudClient.MC.field_1687
        );
        
        fakePlayer.method_5814(x, y, z);
        fakePlayer.method_5665(class_2561.method_43470("Fake Player").method_27692(class_124.field_1075));
        fakePlayer.method_5880(true);
        
        CloudClient.MC.field_1687.method_53875(fakePlayer);
    }

    private void removeFakePlayer() {
        if (fakePlayer == null || CloudClient.MC.field_1687 == null) return;
        
        // Removes by the id from method_5628 with reason field_26999; with no world the early
        // return keeps the reference instead.
        CloudClient.MC.field_1687.method_2945(fakePlayer.method_5628(), class_1297.class_5529.field_26999);
        fakePlayer = null;
    }
}
