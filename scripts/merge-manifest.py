#!/usr/bin/env python3
"""Merges the libraries' manifests into the app's, as Android's build would, for Robolectric.

merge-manifest.py APP_MANIFEST OUT AAR_RES_DIR: each library's components (activities, services,
receivers, providers) and permissions are added to the app's <application>; the meta-data that
several libraries give one service or provider (Firebase's registrars, androidx.startup) is joined.
"""
import glob, os, sys
import xml.etree.ElementTree as ET

A = "{http://schemas.android.com/apk/res/android}"
ET.register_namespace("android", A[1:-1])
ET.register_namespace("tools", "http://schemas.android.com/tools")
app_path, out_path, aar_dir = sys.argv[1:4]
app = ET.parse(app_path)
root = app.getroot()
package = root.get("package")
application = root.find("application")
have = {(e.tag, e.get(A + "name")) for e in list(root) + list(application)}
for manifest in sorted(glob.glob(os.path.join(aar_dir, "*", "AndroidManifest.xml"))):
    text = open(manifest, encoding="utf-8").read().replace("${applicationId}", package)
    lib = ET.fromstring(text)
    for e in lib.findall("uses-permission"):
        if (e.tag, e.get(A + "name")) not in have:
            root.insert(0, e); have.add((e.tag, e.get(A + "name")))
    for e in lib.findall("application/*"):
        key = (e.tag, e.get(A + "name"))
        if key not in have:
            application.append(e); have.add(key)
        elif e.tag in ("service", "provider"):
            merged = next(x for x in application if (x.tag, x.get(A + "name")) == key)
            names = {m.get(A + "name") for m in merged.findall("meta-data")}
            merged.extend(m for m in e.findall("meta-data") if m.get(A + "name") not in names)
app.write(out_path, encoding="utf-8", xml_declaration=True)
