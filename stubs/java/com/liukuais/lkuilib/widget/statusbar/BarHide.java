// Stand-in for lkuilib's (com.liukuais.lkuilib, served by no registry) ImmersionBar bar-hiding mode.
package com.liukuais.lkuilib.widget.statusbar;

public enum BarHide {
    FLAG_HIDE_BAR
}
