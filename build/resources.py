#!/usr/bin/env python3
"""Makes the app's R classes and resource apk with Debian's aapt (API 29 era).

Usage: resources.py <aar-res dir> <work dir> <manifest> <app res> <assets> <gen dir> <apk>
Each AAR's res/ is copied into <work dir>, changed only where the old aapt rejects it; then aapt writes R for
com.rallenia.obteto (nested classes made non-final) and every other R package gets classes that extend it.
"""
import os, re, shutil, subprocess, sys

aar_res, work, manifest, app_res, assets, gen, apk = sys.argv[1:8]
APP = 'com.rallenia.obteto'
# R packages the code imports besides the app's own and those of the AARs.
CODE_PACKAGES = ['com.rallenia.obteto.local.chat', 'com.rallenia.obteto.editor', 'com.rallenia.obteto.live',
                 'com.rallenia.obteto.gallery', 'com.rallenia.obteto.main', 'com.rallenia.obteto.local.purse',
                 'com.rallenia.obteto.yac.common', 'com.rallenia.obteto.camera', 'com.rallenia.obteto.common',
                 'com.rallenia.obteto.business', 'com.rallenia.obteto.camera.core', 'com.nobody.player']
VERSION_DIR = re.compile(r'-v(\d+)$')


MACROS = {}


def write_if_changed(path, text):
    if os.path.exists(path):
        with open(path) as f:
            if f.read() == text:
                return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)


def inline_macros(text):
    return re.sub(r'@macro/([\w.]+)', lambda m: MACROS[m.group(1)], text)


def fix_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = text.replace('name="android:lStar"', 'name="android_lStar"')

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name == 'android_lStar':
                return '<attr name="android_lStar" format="float"/>'
            if name.startswith('android:') and a.group(0).endswith('/>'):
                return re.sub(r'\s+format="[^"]*"', '', a.group(0))
            return a.group(0)
        return re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*>.*?</attr>', attr, m.group(0), flags=re.S)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def copy_res(src, dst, lib):
    for folder in sorted(os.listdir(src)):
        v = VERSION_DIR.search(folder)
        if v and int(v.group(1)) > 29:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, folder, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if name.endswith('.xml'):
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                if folder.startswith('values'):
                    text = fix_values(text)
                text = inline_macros(text)
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                with open(out, 'w', encoding='utf-8') as f:
                    f.write(text)
            else:
                shutil.copyfile(path, out)
    rtxt = os.path.join(os.path.dirname(src), 'R.txt')
    if os.path.exists(rtxt):
        ids = set(re.findall(r'^int id (\S+) ', open(rtxt).read(), re.M))
        # ids the library's own values already declare (e.g. zxing-android-embedded) must not be declared twice
        for vdir in [d for d in os.listdir(dst) if d.startswith('values')] if os.path.isdir(dst) else []:
            for vf in os.listdir(os.path.join(dst, vdir)):
                text = open(os.path.join(dst, vdir, vf), encoding='utf-8').read()
                ids -= set(re.findall(r'<item\b(?=[^>]*type="id")[^>]*name="([^"]+)"', text))
        ids = sorted(ids)
        os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
        with open(os.path.join(dst, 'values', 'r_ids.xml'), 'w') as f:
            f.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in ids) + '</resources>\n')


def main():
    shutil.rmtree(work, ignore_errors=True)
    packages, res_dirs = set(CODE_PACKAGES), []
    for root, _, files in os.walk(aar_res):
        for name in files:
            if name.endswith('.xml') and os.path.basename(root).startswith('values'):
                MACROS.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, name), encoding='utf-8').read()))
    for lib in sorted(os.listdir(aar_res)):
        src = os.path.join(aar_res, lib, 'res')
        m = os.path.join(aar_res, lib, 'AndroidManifest.xml')
        if os.path.exists(m):
            pkg = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
            if pkg:
                packages.add(pkg.group(1))
        if os.path.isdir(src):
            dst = os.path.join(work, lib)
            copy_res(src, dst, lib)
            res_dirs.append(dst)
    os.makedirs(gen, exist_ok=True)
    os.makedirs(assets, exist_ok=True)
    # aapt writes R beside gen; an R whose text is unchanged keeps its file (and date), so the compilers see no change.
    fresh = gen + '.aapt'
    shutil.rmtree(fresh, ignore_errors=True)
    os.makedirs(fresh)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--no-crunch',
           '-M', manifest, '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', fresh, '-F', apk,
           '-A', assets]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    with open(os.path.join(fresh, *APP.split('.'), 'R.java')) as f:
        r = f.read()
    shutil.rmtree(fresh)
    types = re.findall(r'public static final class (\w+) \{', r)
    write_if_changed(os.path.join(gen, *APP.split('.'), 'R.java'), r.replace('public static final class', 'public static class'))
    packages.discard(APP)
    for pkg in sorted(packages):
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        if os.path.exists(os.path.join('src/main/java', *pkg.split('.'), 'R.java')):
            continue
        write_if_changed(path, 'package %s;\n\npublic final class R {\n' % pkg
                         + ''.join('    public static final class %s extends %s.R.%s {}\n' % (t, APP, t) for t in types)
                         + '}\n')


main()
