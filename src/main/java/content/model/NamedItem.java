/*
 * Contract for items exposing an integer code, a text label and a level.
 */
package content.model;

/**
 * 命名项接口
 */
public interface NamedItem {

    int getCode();

    String getLabel();

    int getLevel();
}
