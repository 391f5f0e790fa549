/*
 * Callback that reports which adapter position the user tapped in a list.
 */
package com.jalbelix.ketchframes.ui.custom;

public interface OnItemClickListener {
    void onItemClick(int position);
}
