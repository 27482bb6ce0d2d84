/*
 * Callback that receives the position of a clicked item in a list.
 */
package com.fenlenia.lsapp.bitpark.interfaces;

public interface OnItemClickListener {
    void click(int posation);
}
