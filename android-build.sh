#!/bin/sh
# Called by Maven (pom.xml) with the local repository and the project's artifacts as a list of group:artifact:type:version:scope.
# Puts each AAR's classes on the class path, makes R from src/main/res with Debian's aapt and compiles it with stubs/.
set -e
repo=$1; shift
rm -rf target/aar target/gen; mkdir -p target/aar target/gen target/classes
n=0; res=""; cp=""
for a in "$@"; do
    a=${a#[}; a=${a%,}; a=${a%]}
    IFS=:; set -- $a; unset IFS
    f=$repo/$(echo $1 | tr . /)/$2/$4/$2-$4.$3
    if [ "$3" = aar ]; then
        n=$((n + 1)); d=target/aar/$n
        unzip -qo "$f" -d $d
        if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d target/classes; fi
        if [ -d $d/res ]; then res="$res -S $d/res"; fi
    else
        cp="$cp:$f"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/resources.ap_ \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview
javac -nowarn -source 8 -target 8 -d target/classes -cp "target/classes$cp" $(find target/gen stubs -name '*.java')
