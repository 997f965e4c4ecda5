# Builds R, packages the resources with aapt and tests both against R.
set -e
r=src/main/java/com/ge/racingstreets/front/cardriving/tokyoracing/drift3d/R.java
v=14-robolectric-10818077
mkdir -p target/classes target/gen
javac -d target/classes $r
mvn -B -q dependency:copy -Dartifact=org.robolectric:android-all:$v -DoutputDirectory=target
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I target/android-all-$v.jar -F target/res.apk -J target/gen
# Test: aapt gives each resource the id that R holds.
ids() { tr -d ' \t\n' < $1 | grep -o 'int[][]*[A-Za-z_0-9]*=[0-9a-fx{,}]*;' | sort; }
ids $r > target/ids.txt
ids target/gen/R.java | diff target/ids.txt -
# Test: the manifest points at R's ids.
aapt dump xmltree target/res.apk AndroidManifest.xml > target/manifest.txt
for a in label=@0x7f040008 icon=@0x7f020001 banner=@0x7f020000 theme=@0x7f050001 value=@0x7f030000; do
	grep -q "android:${a%=*}(.*)=${a#*=}" target/manifest.txt || { echo "manifest lacks $a"; exit 1; }
done
