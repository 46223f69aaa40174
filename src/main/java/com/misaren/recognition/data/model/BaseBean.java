/*
 * Empty Serializable base, so subclasses such as MediaModel can be passed where Serializable is
 * required.
 */
package com.misaren.recognition.data.model;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
