/*
 * Subclasses FileProvider unchanged, giving the app a distinct provider class to declare.
 */
package com.quaterio.lib_base.provider;

import androidx.core.content.FileProvider;

public class YaoChatFileProvider extends FileProvider {

    public YaoChatFileProvider() {
        super();
    }
}
