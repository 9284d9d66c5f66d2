// Stand-in for the video SDK: credits of the cloud music (nothing here reads them).
package com.vesdk.publik.model;

import java.io.Serializable;

public class CloudAuthorizationInfo implements Serializable {
}
