// Stand-in for Fabric Loader's ClientModInitializer: the interface of a mod's client entrypoint.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
