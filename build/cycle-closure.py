#!/usr/bin/env python3
"""Closure of the launcher cycle over src/pending/java: the seeds and every pending file they reach through imports
and same-package names. Usage: cycle-closure.py REPO SEED... (paths relative to src/pending/java); prints them."""
import os, re, sys
repo = sys.argv[1]
P = os.path.join(repo, 'src/pending/java'); M = os.path.join(repo, 'src/main/java')
DECL = re.compile(r'^(?:(?:public|private|internal|protected|abstract|open|final|sealed|data|enum|inline|value|annotation|inner|static|const|lateinit|operator|infix|suspend|tailrec|external|expect|actual|fun\s+interface)\s+)*(?:class|object|interface|fun|val|var|typealias|@interface|enum\s+class|record)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', re.M)
def scan(root):
    files = {}
    for d, _, fs in os.walk(root):
        for f in fs:
            if not (f.endswith('.kt') or f.endswith('.java')): continue
            p = os.path.join(d, f); rel = os.path.relpath(p, root)
            try: t = open(p, encoding='utf-8', errors='replace').read()
            except Exception: continue
            m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
            pkg = m.group(1) if m else ''
            names = set(DECL.findall(t)); names.add(f.split('.')[0])
            files[rel] = (pkg, names, t)
    return files
pend = scan(P)
byname = {}   # (pkg, name) -> set(rel)
for rel, (pkg, names, t) in pend.items():
    for n in names: byname.setdefault((pkg, n), set()).add(rel)
bypkg = {}
for (pkg, n), rels in byname.items(): bypkg.setdefault(pkg, {})[n] = rels
IMP = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?', re.M)
TOK = re.compile(r'\b([A-Za-z_]\w*)\b')
def deps(rel):
    pkg, names, t = pend[rel]
    out = set()
    for m in IMP.finditer(t):
        fq, star = m.group(1), m.group(2)
        if star:
            for n, rels in bypkg.get(fq, {}).items():
                if re.search(r'\b%s\b' % re.escape(n), t): out |= rels
            continue
        parts = fq.split('.')
        for i in range(len(parts) - 1, 0, -1):
            k = ('.'.join(parts[:i]), parts[i])
            if k in byname: out |= byname[k]; break
    same = bypkg.get(pkg, {})
    if same:
        for tok in set(TOK.findall(t)):
            if tok in same: out |= same[tok]
    out.discard(rel)
    return out
seeds = sys.argv[2:]
todo = list(seeds); seen = set(seeds)
while todo:
    r = todo.pop()
    for d in deps(r):
        if d not in seen: seen.add(d); todo.append(d)
for r in sorted(seen): print(r)
