/*
 * Declares an empty class with no fields or methods.
 */
package me.Zenridor.DentistManager.network;

public class WDRequest {
}
