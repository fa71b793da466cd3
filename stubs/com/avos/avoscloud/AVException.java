// Stand-in for the LeanCloud push SDK (not served by any registry): error passed to callbacks.
package com.avos.avoscloud;

/**
 * Has no error code or message, unlike LeanCloud's AVException, which is built with a code and a
 * message and exposes getCode().
 */
public class AVException extends Exception {
    private static final long serialVersionUID = 1L;
}
