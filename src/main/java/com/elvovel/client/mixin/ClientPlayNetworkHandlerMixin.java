package com.elvovel.client.mixin;

import com.elvovel.client.CloudClient;
import com.elvovel.client.modules.combat.AutoDoubleHand;
import com.elvovel.client.modules.combat.SwordSwap;
import com.elvovel.client.modules.combat.Velocity;
import com.elvovel.client.modules.donutsmp.FakePay;
import com.elvovel.client.modules.render.TotemChams;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2663;
import net.minecraft.class_2743;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {
    @Inject(method = "onEntityVelocityUpdate", at = @At("HEAD"), cancellable = true)
    private void onEntityVelocityUpdate(class_2743 packet, CallbackInfo ci) {
        Velocity velocity = (Velocity) CloudClient.moduleManager.getModuleByName("Velocity");
        if (!velocity.isEnabled() || velocity.getMode() != Velocity.VelocityMode.PACKET) return;
        if (CloudClient.MC.field_1724 == null || packet.method_11818() != CloudClient.MC.field_1724.method_5628()) return;

        ci.cancel();
        double h = velocity.getHorizontal() / 100.0;
        double v = velocity.getVertical() / 100.0;
        if (h == 0 && v == 0) return;
        CloudClient.MC.field_1724.method_18800(packet.method_11815() * h, packet.method_11816() * v, packet.method_11819() * h);
    }

    @Inject(method = "sendChatCommand", at = @At("HEAD"), cancellable = true)
    private void onSendChatCommand(String command, CallbackInfo ci) {
        FakePay fakePay = (FakePay) CloudClient.moduleManager.getModuleByName("Fake Pay");
        String[] args = command.split(" ");
        if (!fakePay.isEnabled() || args.length < 3 || !args[0].equalsIgnoreCase("pay")) return;

        ci.cancel();
        fakePay.interceptPay(args[1]);
    }

    @Inject(method = "onEntityStatus", at = @At("HEAD"))
    private void onEntityStatus(class_2663 packet, CallbackInfo ci) {
        if (CloudClient.MC.field_1687 == null) return;
        class_1297 entity = packet.method_11469(CloudClient.MC.field_1687);

        TotemChams totemChams = (TotemChams) CloudClient.moduleManager.getModuleByName("Totem Chams");
        if (packet.method_11470() == 35 && entity instanceof class_1309 living && totemChams.isEnabled()) {
            totemChams.onTotemPop(living);
        }
        if (packet.method_11470() == 35 && entity == CloudClient.MC.field_1724) {
            ((AutoDoubleHand) CloudClient.moduleManager.getModuleByName("AutoDoubleHand")).onTotemPop();
        }
        if (packet.method_11470() == 30 && entity == CloudClient.MC.field_1724) {
            ((SwordSwap) CloudClient.moduleManager.getModuleByName("Sword Swap")).onAxeBreakShield();
        }
    }
}
