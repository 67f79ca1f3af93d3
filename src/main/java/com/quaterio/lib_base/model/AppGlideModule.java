/*
 * Registers the app's Glide module and disables manifest scanning for further modules.
 */
package com.quaterio.lib_base.model;

@com.bumptech.glide.annotation.GlideModule
public class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
