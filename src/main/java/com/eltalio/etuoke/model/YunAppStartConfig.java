package com.eltalio.etuoke.model;

import java.util.List;

/**
 * Start-up config that holds the list of YumAdv adverts.
 */
public class YunAppStartConfig {
    private List<YumAdv> adv;

    public List<YumAdv> getAdv() {
        return adv;
    }
}
