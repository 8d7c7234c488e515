/* Stand-in: the billing library's type under a shrunk name that the main screen's companion has. */
package com.android.billingclient.api;

public final class a_2 {
}
