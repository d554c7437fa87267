/*
 * Two user kinds, QCEnggineer and Contractor, with no extra data.
 */
package com.evlavio.qc.common;

public enum QCUserType {
    QCEnggineer,
    Contractor
}
