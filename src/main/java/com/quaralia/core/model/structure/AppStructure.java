package com.quaralia.core.model.structure;

import com.quaralia.core.model.structure.configuration.GlobalConfiguration;
import com.quaralia.core.model.structure.menu.MenuEntry;
import com.quaralia.core.model.structure.wording.WordingKey;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Data;

/**
 * Description of all datas of the application
 */
@Builder
@Data
public class AppStructure {
    /**
     * Global configuration
     */
    public final GlobalConfiguration config;
    /**
     * Definition of the menus
     */
    public final List<MenuEntry> menus;
    /**
     * Definitions of all wordings
     */
    public final Map<WordingKey, String> wordings;
}
