package com.elvovel.client.modules.render;

import com.elvovel.client.CloudClient;
import com.elvovel.client.event.events.RenderEvent;
import com.elvovel.client.module.Module;
import com.elvovel.client.module.ModuleCategory;
import com.elvovel.client.module.setting.ColorSetting;

import java.util.List;

/**
 * Chunk Finder — outlines the chunks that Stash Finder has flagged.
 */
public class ChunkFinder extends Module {

    private final ColorSetting color = new ColorSetting("Color", "Highlight color", 255, 85, 0, 200);

    public ChunkFinder() {
        super("Chunk Finder", "Highlights chunks flagged by Stash Finder", ModuleCategory.RENDER);
        setting(color);
    }

    @Override
    public void onRender(RenderEvent event) {
        if (CloudClient.MC.field_1724 == null) return;
        if (!(CloudClient.moduleManager.getModuleByName("Stash Finder") instanceof StashFinder stashFinder)) return;
        List<StashFinder.StashChunk> stashes = stashFinder.getStashes();
        if (stashes.isEmpty()) return;

        StorageESP.drawBoxes(event, stashes.stream().map(StashFinder.StashChunk::getBox).toList(), color);
    }
}
