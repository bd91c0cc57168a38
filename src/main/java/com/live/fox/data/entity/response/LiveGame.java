package com.live.fox.data.entity.response;

/**
 * A lottery of /lottery/app/cp/listNew: code (name), shown name (chinese), icon, rules text.
 */
public class LiveGame implements java.io.Serializable {
    private String name;
    private String chinese;
    private String icon;
    private int iconType;
    private int type;
    private String playMethod;
    public int resId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconType() {
        return iconType;
    }

    public int getType() {
        return type;
    }

    public String getPlayMethod() {
        return playMethod;
    }
}
