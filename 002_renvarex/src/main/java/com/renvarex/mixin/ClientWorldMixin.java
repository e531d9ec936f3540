/*
 * Filters calls on class_638 by injecting at the head of four methods and cancelling before their
 * bodies run. Both particle overloads share shouldCancel, which compares the effect by reference
 * against six class_2398 constants. The sound hook uses shouldCancelSound against three class_3417
 * values. The block-particle hook cancels every call while the particle switch is on. Both
 * switches are static final true, so each guard reduces to its predicate, and changing either one
 * means rebuilding.
 */
package com.renvarex.mixin;

import com.renvarex.RenvaRexClient;

import net.minecraft.class_11749;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6012;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_638.class)
public abstract class ClientWorldMixin {
    /**
     * HEAD with cancellable lets ci.cancel() return from method_67392 before any of its own code
     * runs; category, volume and pitch are declared only to match the descriptor.
     */
    @Inject(method = "method_67392(Lnet/minecraft/class_3414;Lnet/minecraft/class_3419;FF)V", 
            at = @At("HEAD"), cancellable = true)
    private void onPlaySoundClient(class_3414 sound, 
                                  class_3419 category, 
                                  float volume, 
                                  float pitch, 
                                  CallbackInfo ci) {
        if (RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_SOUNDS && shouldCancelSound(sound)) {
            ci.cancel();
        }
    }
    
    /**
     * method_8406 and method_8466 are hooked separately so both entry points apply the same
     * filter.
     */
    @Inject(method = "method_8406(Lnet/minecraft/class_2394;DDDDDD)V", 
            at = @At("HEAD"), cancellable = true)
    private void onAddParticleClient(class_2394 particleEffect, 
                                    double x, double y, double z, 
                                    double velocityX, double velocityY, double velocityZ, 
                                    CallbackInfo ci) {
        if (RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_PARTICLES && shouldCancel(particleEffect)) {
            ci.cancel();
        }
    }
    
    /**
     * The two extra boolean arguments of method_8466 play no part in the decision.
     */
    @Inject(method = "method_8466(Lnet/minecraft/class_2394;ZZDDDDDD)V", 
            at = @At("HEAD"), cancellable = true)
    private void onAddParticleClient(class_2394 particleEffect, 
                                    boolean alwaysShow, boolean force, 
                                    double x, double y, double z, 
                                    double velocityX, double velocityY, double velocityZ, 
                                    CallbackInfo ci) {
        if (RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_PARTICLES && shouldCancel(particleEffect)) {
            ci.cancel();
        }
    }
    
    /**
     * Nothing is inspected here, so every method_73228 call is dropped while particles are
     * reduced, whatever pos, radius, blockCount or pool hold.
     */
    @Inject(method = "method_73228(Lnet/minecraft/class_243;FILnet/minecraft/class_6012;)V", 
            at = @At("HEAD"), cancellable = true)
    private void onAddBlockParticleEffects(class_243 pos, 
                                          float radius, 
                                          int blockCount, 
                                          class_6012<class_11749> pool, 
                                          CallbackInfo ci) {
        if (RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_PARTICLES) {
            ci.cancel();
        }
    }
    
    /**
     * Compares by reference, so only the exact instances in these six fields match; any other
     * effect, null included, returns false and the call proceeds.
     */
    private boolean shouldCancel(class_2394 particleEffect) {
        return particleEffect == class_2398.field_11236 ||
               particleEffect == class_2398.field_11221 ||
               particleEffect == class_2398.field_11237 ||
               particleEffect == class_2398.field_11203 ||
               particleEffect == class_2398.field_11251 ||
               particleEffect == class_2398.field_46911;
    }
    
    /**
     * The first constant is read through comp_349() before comparing, while the other two are
     * compared directly, all by reference.
     */
    private boolean shouldCancelSound(class_3414 sound) {
        return sound == class_3417.field_15152.comp_349() ||
               sound == class_3417.field_15081 ||
               sound == class_3417.field_14550;
    }
}
