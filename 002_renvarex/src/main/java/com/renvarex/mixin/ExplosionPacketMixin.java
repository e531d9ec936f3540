/*
 * Filters effects handled in class_634 in two ways. Three redirects replace world calls inside
 * method_11124 and forward each one unchanged only when its switch is off. With both switches on,
 * those sound, particle and block-particle calls are skipped entirely. Three head injections on
 * method_11077, method_11146 and method_11125 cancel a packet when its particle matches one of six
 * class_2398 constants, or when its sound entry matches one of three ids via shouldCancelSound.
 */
package com.renvarex.mixin;

import com.renvarex.RenvaRexClient;

import net.minecraft.class_11749;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2675;
import net.minecraft.class_2765;
import net.minecraft.class_2767;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_6012;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ExplosionPacketMixin {
    /**
     * A redirect replaces the call site, so nothing plays unless this method calls method_8486
     * itself; with the sound switch on, this call in method_11124 is dropped whatever sound it
     * names.
     */
    @Redirect(
        method = "method_11124(Lnet/minecraft/class_2664;)V",
        at = @At(value = "INVOKE", 
                 target = "Lnet/minecraft/class_638;method_8486(DDDLnet/minecraft/class_3414;Lnet/minecraft/class_3419;FFZ)V")
    )
    private void redirectExplosionSound(class_638 world, double x, double y, double z, 
                                      class_3414 sound, class_3419 category, 
                                      float volume, float pitch, boolean broadcast) {
        if (!RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_SOUNDS) {
            world.method_8486(x, y, z, sound, category, volume, pitch, broadcast);
        }
    }
    
    /**
     * The effect is not inspected, so any particle passed to this call inside method_11124 is
     * dropped while the particle switch is on, not only the six filtered constants.
     */
    @Redirect(
        method = "method_11124(Lnet/minecraft/class_2664;)V",
        at = @At(value = "INVOKE", 
                 target = "Lnet/minecraft/class_638;method_8406(Lnet/minecraft/class_2394;DDDDDD)V")
    )
    private void redirectExplosionParticle(class_638 world, class_2394 effect, 
                                         double x, double y, double z, 
                                         double velocityX, double velocityY, double velocityZ) {
        if (!RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_PARTICLES) {
            world.method_8406(effect, x, y, z, velocityX, velocityY, velocityZ);
        }
    }
    
    /**
     * pos, radius, blockCount and pool are forwarded unchanged, and only when the particle switch
     * is off.
     */
    @Redirect(
        method = "method_11124(Lnet/minecraft/class_2664;)V",
        at = @At(value = "INVOKE", 
                 target = "Lnet/minecraft/class_638;method_73228(Lnet/minecraft/class_243;FILnet/minecraft/class_6012;)V")
    )
    private void redirectExplosionBlockParticleEffects(class_638 world, class_243 pos, 
                                                     float radius, int blockCount, 
                                                     class_6012<class_11749> pool) {
        if (!RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_PARTICLES) {
            world.method_73228(pos, radius, blockCount, pool);
        }
    }
    
    @Inject(method = "method_11077(Lnet/minecraft/class_2675;)V", 
            at = @At("HEAD"), cancellable = true)
    private void onParticle(class_2675 packet, CallbackInfo ci) {
        // Returning early leaves the packet handler to run normally when filtering is off.
        if (!RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_PARTICLES) {
            return;
        }
        
        class_2394 effect = packet.method_11551();
        // These are the same six reference comparisons as the particle predicates in the other
        // mixins, written inline, so adding a constant means updating every copy.
        if (effect == class_2398.field_11236 || 
            effect == class_2398.field_11221 || 
            effect == class_2398.field_11237 ||
            effect == class_2398.field_11203 ||
            effect == class_2398.field_11251 ||
            effect == class_2398.field_46911) {
            ci.cancel();
        }
    }
    
    @Inject(method = "method_11146(Lnet/minecraft/class_2767;)V", 
            at = @At("HEAD"), cancellable = true)
    private void onPlaySound(class_2767 packet, CallbackInfo ci) {
        if (!RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_SOUNDS) {
            return;
        }
        
        // The sound arrives as a class_6880 rather than a bare class_3414, so the test goes
        // through shouldCancelSound's id match instead of reference comparison.
        class_6880<class_3414> soundEntry = packet.method_11894();
        if (shouldCancelSound(soundEntry)) {
            ci.cancel();
        }
    }
    
    @Inject(method = "method_11125(Lnet/minecraft/class_2765;)V", 
            at = @At("HEAD"), cancellable = true)
    private void onPlaySoundFromEntity(class_2765 packet, CallbackInfo ci) {
        if (!RenvaRexClient.REDUCE_CRYSTAL_EXPLOSION_SOUNDS) {
            return;
        }
        
        // The entity-bound sound packet goes through the same id test, so both sound packet types
        // filter identically.
        class_6880<class_3414> soundEntry = packet.method_11882();
        if (shouldCancelSound(soundEntry)) {
            ci.cancel();
        }
    }
    
    /**
     * Builds three fresh ids on every call and asks the entry via method_40226 whether it matches
     * each one; the first match stops the evaluation.
     */
    private boolean shouldCancelSound(class_6880<class_3414> soundEntry) {
        return soundEntry.method_40226(class_2960.method_60654("entity.generic.explode")) ||
               soundEntry.method_40226(class_2960.method_60654("block.glass.break")) ||
               soundEntry.method_40226(class_2960.method_60654("entity.ender_dragon.flap"));
    }
}
