package com.evlavio.qc.util;

public class IndexPath {
    public int row = -1;
    public int col = -1;
    public IndexPath(int row, int col){
        this.row = row;
        this.col = col;
    }
}
