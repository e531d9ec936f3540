/*
 * Guards particles in class_702 at two points. The method_3056 hook checks the requested effect
 * against six class_2398 constants before anything is built. The method_3058 hook tests the
 * runtime type of particles handed over already built. Both points read the same switch, so they
 * turn on and off together.
 */
package com.renvarex.mixin;

import com.renvarex.RenvaRexClient;

import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_673;
import net.minecraft.class_689;
import net.minecraft.class_691;
import net.minecraft.class_696;
import net.minecraft.class_702;
import net.minecraft.class_703;
import net.minecraft.class_717;
import net.minecraft.class_8899;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Like the other particle hooks, filtering applies while REDUCE_CRYSTAL_EXPLOSION_PARTICLES is on.
 */
@Mixin(class_702.class)
public abstract class ParticleManagerMixin {
    @Inject(method = "method_3056(Lnet/minecraft/class_2394;DDDDDD)Lnet/minecraft/class_703;", 
            at = @At("HEAD"), cancellable = true)
    private void onAddParticle(class_2394 particleEffect, 
                                double x, double y, double z, 
                                double velocityX, double velocityY, double velocityZ,
                                CallbackInfoReturnable<class_703> cir) {
        if (RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_PARTICLES && shouldCancel(particleEffect)) {
            // setReturnValue also cancels, so the rest of method_3056 is skipped and callers
            // receive null; any caller using the result must tolerate that.
            cir.setReturnValue(null);
        }
    }
    
    /**
     * Second filter by runtime class, so matching particles are refused however they were created.
     */
    @Inject(method = "method_3058(Lnet/minecraft/class_703;)V", 
            at = @At("HEAD"), cancellable = true)
    private void onAddParticle(class_703 particle, CallbackInfo ci) {
        // instanceof matches subclasses as well, so subtypes of these six classes are refused too.
        if (RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_PARTICLES && (particle instanceof class_689
            || particle instanceof class_691
            || particle instanceof class_673
            || particle instanceof class_717
            || particle instanceof class_696
            || particle instanceof class_8899)) {
            ci.cancel();
        }
    }
    
    /**
     * This duplicates the predicate in ClientWorldMixin and the inline list in
     * ExplosionPacketMixin, so all three must be kept in step.
     */
    private boolean shouldCancel(class_2394 particleEffect) {
        return particleEffect == class_2398.field_11236 ||
               particleEffect == class_2398.field_11221 ||
               particleEffect == class_2398.field_11237 ||
               particleEffect == class_2398.field_11203 ||
               particleEffect == class_2398.field_11251 ||
               particleEffect == class_2398.field_46911;
    }
}
