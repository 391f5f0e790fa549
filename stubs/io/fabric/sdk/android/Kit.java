// Stand-in for a Fabric kit; see README.
package io.fabric.sdk.android;

public abstract class Kit {
}
