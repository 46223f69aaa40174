/*
 * Holds two int flags, hasRegister and success, read straight from public fields.
 */
package com.misaren.recognition.data.model;

import java.io.Serializable;

public class CodeValidateModel implements Serializable {
    public int hasRegister;
    public int success;
}
