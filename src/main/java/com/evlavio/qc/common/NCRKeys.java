/*
 * Six NCR keys, each printing as its own constant name through toString. ModuleFrom upper-cases
 * the given name and resolves it against AppModules, throwing IllegalArgumentException for names
 * that match none.
 */
package com.evlavio.qc.common;

public enum NCRKeys {
    RECOMMEND_QC("RECOMMEND_QC"), RECOMMEND_CONTRACTOR("RECOMMEND_CONTRACTOR"), IMPLEMENT_QC("IMPLEMENT_QC"),
    IMPLEMENT_CONTRACTOR("IMPLEMENT_CONTRACTOR"), CORRECTIVE_QC("CORRECTIVE_QC"), CORRECTIVE_CONTRACTOR("CORRECTIVE_CONTRACTOR");
    private final String text;
    private NCRKeys(final String s) { this.text = s; }
    public String toString() { return text;     }
    public static AppModules ModuleFrom(String name) {
        return AppModules.valueOf(name.toUpperCase());
    }
}
