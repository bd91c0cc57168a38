// Stand-in for Skeleton's screen type (com.ethanhua.skeleton) under the name a_2 that one caller
// uses; a() takes the skeleton away (hide()).
package com.ethanhua.skeleton;

public interface a_2 {
    void a();
}
