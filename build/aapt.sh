#!/usr/bin/env bash
# Unpacks the AARs and compiles the app's and the unpacked libraries' resources with Debian's aapt: R classes for the app
# and every library package, the resource apk, and the class-path file that points Robolectric at them.
# Usage: aapt.sh <build dir> <framework-res.apk>
set -euo pipefail
out=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$out/generated-sources/r
libres=$out/aar-res
rm -rf "$gen" "$libres" "$out/aar"
mkdir -p "$gen" "$libres" "$out/aar" "$out/classes" "$out/test-classes"

# Maven puts no AAR on a class path: each is unpacked, and its classes join the build's own
# (androidx.test's monitor, which Robolectric brings, joins the test classes).
for file in "$out"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  unzip -qo "$file" -d "$out/aar/$name"
  case $name in monitor|espresso-idling-resource) dest=$out/test-classes ;; *) dest=$out/classes ;; esac
  unzip -qo "$out/aar/$name/classes.jar" -d "$dest"
done

args=()
packages=()
for lib in "$out"/aar/*/; do
  name=$(basename "$lib")
  case $name in monitor|espresso-idling-resource) continue ;; esac
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
  [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ] || continue
  # aapt 10 reads these library files only after three text fixes, made to a copy.
  cp -r "$lib/res" "$libres/$name"
  find "$libres/$name" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  find "$libres/$name" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g; s#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' {} +
  find "$libres/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  args+=(-S "$libres/$name")
done

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${args[@]}" -I "$framework" --extra-packages "$extra" \
  "${assets[@]}" -F "$out/resources.ap_"

package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$root/src/main/AndroidManifest.xml" | head -n 1)
mkdir -p "$out/test-config/com/android/tools"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$package
android_merged_assets=$root/src/main/assets
PROPS
