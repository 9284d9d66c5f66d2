// Stand-in for the video SDK: a resource category.
package com.vesdk.publik.model;

public interface ISortApi {
    String getName();

    String getId();
}
