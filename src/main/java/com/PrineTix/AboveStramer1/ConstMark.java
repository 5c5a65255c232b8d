package com.PrineTix.AboveStramer1;

/**
 * Marks carried by AllDilogParams from dialogs back to their screens.
 */
public class ConstMark {
    // The withdrawal-confirm dialog's OK button.
    public static int OkMoneyMark = 2001;
}
