/*
 * Index-list entry that adds one avatar string to the fields it inherits from IndexEntity.
 */
package com.meltazo.lblcus.module.home.team.bean;

import com.priviren.indexablelistview.IndexEntity;

public class ContactEntity extends IndexEntity{

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String pAvatar) {
        avatar = pAvatar;
    }
}
