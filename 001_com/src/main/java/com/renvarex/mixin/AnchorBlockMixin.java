/*
 * Injects at the start of the target block's onUse method. When the main hand holds the item
 * checked against field_8801 and the block state's integer property read into charges is at least
 * one, it sets the callback's return value, which ends onUse early with the field_5814 result.
 * Otherwise the original method runs unchanged.
 */
package com.renvarex.mixin;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4969;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4969.class)
public class AnchorBlockMixin {

    @Inject(method = "onUse", at = @At("HEAD"), cancellable = true)
    private void preventSecondGlowstone(class_2680 state, class_1937 world, class_2338 pos, 
            class_1657 player, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        
        // Only the main hand is checked, so holding the same item in the off hand does not trigger
        // the early return.
        class_1799 stack = player.method_6047();
        
        if (stack.method_7909() == class_1802.field_8801) {
            // At zero charges nothing is changed, so the first use still reaches the original
            // method.
            int charges = state.method_11654(class_4969.field_23153);
            
            // Once the block holds one or more charges, using this item on it fails instead.
            if (charges >= 1) {
                cir.setReturnValue(class_1269.field_5814);
            }
        }
    }
}
