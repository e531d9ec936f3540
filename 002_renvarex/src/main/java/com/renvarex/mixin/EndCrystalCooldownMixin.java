/*
 * Cancels method_11087 at its head whenever the packet's comp_3082() equals the
 * minecraft:end_crystal id, so that update never reaches the handler body, while other ids pass
 * through. Unlike the other mixins, it checks neither switch.
 */
package com.renvarex.mixin;

import net.minecraft.class_2656;
import net.minecraft.class_2960;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class EndCrystalCooldownMixin {
    private static final class_2960 END_CRYSTAL_COOLDOWN = class_2960.method_60655("minecraft", "end_crystal");

    @Inject(method = "method_11087(Lnet/minecraft/class_2656;)V", at = @At("HEAD"), cancellable = true)
    private void onCooldownUpdate(class_2656 packet, CallbackInfo ci) {
        if (END_CRYSTAL_COOLDOWN.equals(packet.comp_3082())) {
            ci.cancel();
        }
    }
}
