#!/bin/bash
# Builds what Maven can't (AARs on the class path, resources, Capacitor's Java), then runs mvn test.
set -e
npm install
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p target/aar target/res
aapt2 compile --dir $C/res -o target/res/capacitor.zip
P=com.getcapacitor.android
for a in target/lib/*.aar; do
  d=target/aar/$(basename $a .aar); unzip -qo $a -d $d; unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && aapt2 compile --dir $d/res -o target/res/$(basename $d).zip
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml -I target/lib/android-all-*.jar \
  $(printf -- '-R %s ' target/res/*.zip) -A src/main/assets -A $C/assets --extra-packages $P --java target/r -o target/app.apk
rm -r target/r/com/zalnenix
javac -nowarn -d target/classes -cp "target/classes:target/lib/*" $(find $C/java target/r -name '*.java')
mvn test "$@"
