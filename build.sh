#!/bin/sh -e
# Resolves, links and compiles the app with Capacitor, then runs its test under Robolectric.
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve "target/lib/[artifact]-[revision].[ext]"
C=node_modules/@capacitor/android/capacitor/src/main
P=x
for f in target/lib/*.aar; do
    d=${f%.aar}
    unzip -qo $f -d $d
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
done
aapt2 compile --dir $C/res -o target/capacitor.zip
aapt2 compile --dir src/main/res -o target/app.zip
aapt2 link -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    $(ls target/lib/*.zip | sed 's/^/-R /') -R target/capacitor.zip -R target/app.zip -A src/main/assets -A $C/assets \
    -o target/app.apk --java target/gen --custom-package com.getcapacitor.android --extra-packages ${P#x:}
CP=$(echo target/lib/*.jar target/lib/*/classes.jar | tr ' ' :)
javac -nowarn -d target/classes -cp $CP $(find src $C/java target/gen -name '*.java')
java -cp $CP:target/classes:src/test/resources org.junit.runner.JUnitCore com.prirovo.wardom.MainActivityTest
