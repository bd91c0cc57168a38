// Stand-in for Skeleton's SkeletonScreen (com.ethanhua.skeleton): placeholder rows shown in a list
// until hide() puts the real adapter back.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
