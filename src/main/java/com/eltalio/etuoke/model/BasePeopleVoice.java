/*
 * Wrapper whose list PeopleVoiceActivity hands to its adapter.
 */
package com.eltalio.etuoke.model;

import java.util.List;

public class BasePeopleVoice {
    private List<PeopleVoice> list;

    public List<PeopleVoice> getList() {
        return list;
    }
}
