/*
 * Hooks class_1144 at two play entry points and tests each sound's method_4775() id in one shared
 * shouldCancel, so both paths filter identically.
 */
package com.renvarex.mixin;

import com.renvarex.RenvaRexClient;

import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The three ids are dropped while REDUCE_CRYSTAL_EXPLOSION_SOUNDS is on.
 */
@Mixin(class_1144.class)
public abstract class SoundManagerMixin {
    @Inject(method = "method_4872(Lnet/minecraft/class_1113;I)V", 
            at = @At("HEAD"), cancellable = true)
    private void onPlay(class_1113 instance, int delay, CallbackInfo ci) {
        // Cancelling at the head drops the sound whatever delay was requested.
        if (RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_SOUNDS && shouldCancel(instance)) {
            ci.cancel();
        }
    }
    
    @Inject(method = "method_4873(Lnet/minecraft/class_1113;)Lnet/minecraft/class_1140$class_11518;", 
            at = @At("HEAD"), cancellable = true)
    private void onPlayDirect(class_1113 instance, CallbackInfoReturnable<Object> cir) {
        if (RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_SOUNDS && shouldCancel(instance)) {
            cir.cancel();
            // The caller gets null instead of a class_1140$class_11518, so code using this result
            // must handle null.
            cir.setReturnValue(null);
        }
    }
    
    private boolean shouldCancel(class_1113 instance) {
        class_2960 id = instance.method_4775();
        // equals compares ids by value, unlike the reference checks in ClientWorldMixin; the three
        // ids are rebuilt on each call and evaluation stops at the first match.
        return id.equals(class_2960.method_60654("entity.generic.explode")) ||
               id.equals(class_2960.method_60654("block.glass.break")) ||
               id.equals(class_2960.method_60654("entity.ender_dragon.flap"));
    }
}
