/*
 * Empty Serializable type with no fields; instances carry no data.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class MyGuradInfo implements Serializable {
}
