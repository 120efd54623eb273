/*
 * Wraps plugins/AntiAlt/config.yml and fills in defaults. create adds the rewards list and the
 * whole messages section, each only when it is absent, and writes to disk once at the end if
 * anything was added.
 */
package de.obvimex.antialt.files;

import java.io.File;
import java.util.Arrays;

public final class ConfigFile extends FileManager {
    private boolean save = false;

    public ConfigFile() {
        super(new File("plugins/AntiAlt", "config.yml"));
    }

    @Override
    public void create() {
        if (!sectionExists("rewards")) {
            set("rewards", Arrays.asList("eco give %player% 100"));
            save = true;
        }

        // The check covers the whole section, so a messages section missing only some keys is left
        // unchanged.
        if (!sectionExists("messages")) {
            set("messages.kick", "&cAlts are not allowed");
            set("messages.notify", "&7%player% &chas tried to join using an alt.");
            set("messages.blocked", "&aThe Account has been blocked.");
            set("messages.alreadyblocked", "&cThe Account is already blocked.");
            set("messages.error", "&cInvalid Token.");
            set("messages.loading", "&aLoading... Please Wait!");
            set("messages.usage", "Usage: /mcleaks <Token>");

            save = true;
        }

        if (save) {
            save();
        }
    }
}
