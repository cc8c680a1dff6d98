#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, phase generate-sources): unpacks the AARs that
# dependency:copy-dependencies left in target/aar and target/aar-test, puts their classes where
# kotlinc, javac and surefire look, makes R and the packaged resources with Debian's aapt, and
# describes them to Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
app=com.dalbevex.gts2.watchface
out=target/unpacked
gen=target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" target/classes target/test-classes/com/android/tools

unpack() { # aar, classes folder
  local dir="$out/$(basename "$1" .aar)"
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # Exit code 11 only says that no META-INF entry was there to leave out.
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
  done
  echo "$dir"
}

res_args=()
packages=()
for aar in target/aar/*.aar; do
  dir=$(unpack "$aar" target/classes)
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -d "$dir/res" ]; then
    # aapt v1 does not read some aapt2-era syntax: rewrite it in the unpacked copy.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    # Ids used as @id/ before they are declared.
    mkdir -p "$dir/res/values"
    { echo '<resources>'
      awk '$2 == "id" { print "<item type=\"id\" name=\"" $3 "\"/>" }' "$dir/R.txt"
      echo '</resources>'; } > "$dir/res/values/aar_ids.xml"
    res_args+=(-S "$dir/res")
  fi
done
for aar in target/aar-test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" target/test-classes > /dev/null
done

aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F target/resources.ap_ -S src/main/res "${res_args[@]}"

# Library code reads its own R: each library package gets an R whose classes extend the app's.
rfile="$gen/${app//.//}/R.java"
sed -i 's/public static final class /public static class /' "$rfile"
types=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$rfile")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$pkg" = "$app" ] && continue
  mkdir -p "$gen/${pkg//.//}"
  { echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "  public static class $t extends $app.R.$t {}"; done
    echo "}"; } > "$gen/${pkg//.//}/R.java"
done

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=$app
PROPS
