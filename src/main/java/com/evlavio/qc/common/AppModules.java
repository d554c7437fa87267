/*
 * Names the five app modules. ModuleFrom accepts any letter case, so wir gives WIR, and it throws
 * IllegalArgumentException for unknown names.
 */
package com.evlavio.qc.common;

public enum AppModules {
    QOS("QOS"), NCR("NCR"), WIR("WIR"), MIR("MIR"), SNAG("SNAG");
    private final String text;
    private AppModules(final String s) { this.text = s; }
    public String toString() { return text;     }
    public static AppModules ModuleFrom(String name) {
        return AppModules.valueOf(name.toUpperCase());
    }
}
