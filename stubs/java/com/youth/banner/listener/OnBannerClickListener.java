// Stand-in for the youth Banner library (com.youth.banner): told which image was clicked,
// counting from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
