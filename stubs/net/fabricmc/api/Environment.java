// Fabric Loader stand-in: marks code that exists on one side only.
package net.fabricmc.api;

/**
 * Nothing strips marked code here, unlike Fabric Loader.
 */
public @interface Environment {
    EnvType value();
}
