/*
 * Holds one tab's title and two drawable ids for the tab bar library, which reads them through
 * CustomTabEntity; the normal icon is served as the unselected one.
 */
package com.misaren.recognition.data.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One bottom tab: its title and its selected and normal icons.
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int normalIcon;

    public TabEntity(String title, int selectedIcon, int normalIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.normalIcon = normalIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return normalIcon;
    }
}
