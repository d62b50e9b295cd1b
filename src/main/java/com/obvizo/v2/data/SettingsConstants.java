package com.obvizo.v2.data;

/**
 * Values that the settings name.
 */
public class SettingsConstants {

    /**
     * Module of a section: its "type" in the settings.
     */
    public enum ModuleType {
        /**
         * These names must match the settings' "type" text exactly, as valueOf compares case by
         * case.
         */
        WIDGETS,
        USERLIST
    }
}
