// Stand-in for the ad network's request.
package com.google.ads;

public class AdRequest {
}
