package com.misaren.recognition.data.entity;

/**
 * One bottom tab: its title and its selected and normal icons.
 */
public class TabEntity implements com.flyco.tablayout.a.a_2 {
    private String title;
    private int selectedIcon;
    private int normalIcon;

    public TabEntity(String title, int selectedIcon, int normalIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.normalIcon = normalIcon;
    }

    @Override
    public String a() {
        return title;
    }

    @Override
    public int b() {
        return selectedIcon;
    }

    @Override
    public int c() {
        return normalIcon;
    }
}
