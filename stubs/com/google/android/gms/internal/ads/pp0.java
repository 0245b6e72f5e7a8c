// Stand-in for the ads library's value a lo0 holds in j.
package com.google.android.gms.internal.ads;

public class pp0 {
}
